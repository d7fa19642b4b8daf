package com.galveno.buzz.util;

/**
 * Constants of the buzz part.
 */
public class Constans {
    /**
     * Stands for the empty token of a first page, in the cache prefs and in the page_token columns.
     */
    public static final String FIRST_PAGE_TOKEN = "FIRST_PAGE_TOKEN";
}
