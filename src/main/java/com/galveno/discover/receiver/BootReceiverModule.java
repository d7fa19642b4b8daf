/*
 * Dagger module that declares no bindings.
 */
package com.galveno.discover.receiver;

@dagger.Module
public class BootReceiverModule {

}
