/*
 * Checks and requests runtime permissions for a support Fragment and routes the result back. A
 * host calls requestPermissions, then forwards its onRequestPermissionsResult arguments here
 * together with the objects that should hear about them. Receivers that implement
 * PermissionCallbacks get the split granted and denied lists. Then, only when every permission was
 * granted, each receiver's zero-argument methods carrying a matching AfterPermissionGranted code
 * are invoked by reflection.
 */
package com.galveno.discover.util.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * Runtime permissions for support-library fragments. The easypermissions on the class path only
 * takes AndroidX fragments, so the request goes through the support fragment itself; its
 * {@link AfterPermissionGranted} annotation is honoured here.
 */
public final class PermissionUtil {

    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    private PermissionUtil() {
    }

    /**
     * Returns true only when every permission is granted; an empty perms array yields true.
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(@NonNull Fragment host, int requestCode, @NonNull String... perms) {
        // The result arrives in the host's onRequestPermissionsResult, which has to pass it on to
        // onRequestPermissionsResult below for any callback to run.
        host.requestPermissions(perms, requestCode);
    }

    /**
     * Reports the granted and denied permissions to each receiver that is a PermissionCallbacks,
     * then, when all were granted, runs the receiver's methods annotated with this request code.
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // grantResults needs an entry for each permission, or this throws
        // ArrayIndexOutOfBoundsException; any value other than PERMISSION_GRANTED counts as
        // denied.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }

        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            // Annotated methods run only when at least one permission was granted and none was
            // denied, so an empty result runs nothing. This test applies to every receiver,
            // including those that are not PermissionCallbacks.
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        // Walks up the class chain to Object, so annotated methods declared in superclasses,
        // including private ones, are found too.
        for (Class<?> clazz = receiver.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
                // Annotated methods that take parameters are skipped. getDeclaredMethods has no
                // set order, so several matching methods run in no fixed sequence.
                if (ann != null && ann.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (Exception e) {
                        // A method that throws is logged, and the remaining matches still run.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
