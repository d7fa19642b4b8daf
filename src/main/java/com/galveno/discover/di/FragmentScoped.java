/*
 * Scope annotation, retained at runtime, that may be placed only on types and methods, such as
 * classes and module binding methods.
 */
package com.galveno.discover.di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Scope;

@Scope
@Target({ ElementType.TYPE, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScoped {
}
