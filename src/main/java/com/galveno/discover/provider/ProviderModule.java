/*
 * Dagger module that declares no bindings.
 */
package com.galveno.discover.provider;

@dagger.Module
public class ProviderModule {

}
