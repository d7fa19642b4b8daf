/*
 * Scope annotation, retained at runtime, for bindings kept once per receiver subcomponent.
 */
package com.galveno.discover.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ReceiverScoped {
}
