/*
 * Singleton whose register and unRegister methods have empty bodies.
 */
package com.galveno.discover.util;

import javax.inject.Singleton;

@Singleton
public class AlarmUtil {

    public void register() {
    }

    public void unRegister() {
    }
}
