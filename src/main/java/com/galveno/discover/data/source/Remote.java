/*
 * Runtime-retained injection qualifier; the repository constructor uses it to select its remote
 * data source.
 */
package com.galveno.discover.data.source;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Remote {
}
