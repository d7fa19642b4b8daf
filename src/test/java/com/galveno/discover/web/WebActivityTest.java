/*
 * Opens WebActivity with a WebInfo extra and checks what that object controls. It covers the URL
 * loaded into the WebView, the toolbar's visibility and title, whether the activity finishes on
 * stop, and how a download from the page is handled. Activities are opened through
 * ScreensTestSupport.open and all closed after each test. Each open settles briefly through
 * StartSupport so the page load can begin. The download tests call the WebView's download listener
 * by hand and read the DownloadManager shadow, which records enqueued requests.
 */
package com.galveno.discover.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;

import com.galveno.discover.R;
import com.galveno.discover.ScreensTestSupport;
import com.galveno.discover.StartSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static final String PAGE = "http://127.0.0.1:8089/static/dog.html";

    /**
     * The WebInfo travels as the ARG_WEB_INFO extra, which is what WebActivity reads to configure
     * itself.
     */
    private static ActivityController<WebActivity> open(WebInfo info) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.ARG_WEB_INFO, info);
        ActivityController<WebActivity> controller = ScreensTestSupport.open(WebActivity.class, intent);
        StartSupport.settle(100);
        return controller;
    }

    @After
    public void tearDown() {
        ScreensTestSupport.closeAll();
    }

    @Test
    public void loadsItsUrlAndShowsOrHidesItsToolbar() {
        // The fourth WebInfo argument decides the toolbar: true shows the app bar with the third
        // argument as its title, and false hides it.
        WebActivity shown = open(new WebInfo("", PAGE, "Guide", true, false)).get();
        WebView webView = shown.findViewById(R.id.webView);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.appbar).getVisibility());
        assertEquals("Guide", shown.getSupportActionBar().getTitle().toString());

        WebActivity hidden = open(new WebInfo("", PAGE, "", false, false)).get();
        assertEquals(View.GONE, hidden.findViewById(R.id.appbar).getVisibility());
    }

    @Test
    public void closesItselfOnStopOnlyWhenAsked() {
        // The sixth argument decides auto-finishing: true must finish the activity on stop, false
        // must keep it.
        ActivityController<WebActivity> auto = open(new WebInfo("", PAGE, "", false, true, true));
        auto.pause().stop();
        assertTrue(auto.get().isFinishing());

        ActivityController<WebActivity> kept = open(new WebInfo("", PAGE, "", false, true, false));
        kept.pause().stop();
        assertFalse(kept.get().isFinishing());
    }

    @Test
    public void aDownloadEnqueuesTheFileUnderItsNameOnceTheStoragePermissionIsGranted() {
        WebActivity activity = open(new WebInfo("dog.png", PAGE, "", false, true, true)).get();
        WebView webView = activity.findViewById(R.id.webView);
        String file = "http://127.0.0.1:8089/static/dog.png";
        // Calling the listener directly stands in for the page starting a download of the PNG
        // file.
        shadowOf(webView).getDownloadListener().onDownloadStart(file, "test", "", "image/png", 100);

        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        // Nothing may be enqueued yet, because the activity must ask for WRITE_EXTERNAL_STORAGE
        // before downloading.
        assertEquals(0, downloads.getRequestCount());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // Granting on the application shadow and then calling onRequestPermissionsResult imitates
        // the user's approval, after which the pending download must be enqueued exactly once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request enqueued = downloads.getRequest(0);
        assertEquals("dog.png", shadowOf(enqueued).getTitle().toString());
        assertEquals(file, shadowOf(enqueued).getUri().toString());
        // The destination must end in the Download folder under the WebInfo file name dog.png.
        assertTrue(shadowOf(enqueued).getDestination().getPath().endsWith("/Download/dog.png"));
    }

    @Test
    public void aPageWithNoFileNameDownloadsNothing() {
        // The permission is granted up front, so the empty file name in WebInfo is the only reason
        // left for nothing to be enqueued.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebActivity activity = open(new WebInfo("", PAGE, "", false, true, true)).get();
        WebView webView = activity.findViewById(R.id.webView);
        shadowOf(webView).getDownloadListener().onDownloadStart(PAGE, "test", "", "text/html", 10);
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(dm).getRequestCount());
    }
}
