/*
 * Reads bundled assets into model objects: keyword data parsed from JSON with Gson, and word and
 * idiom lists read line by line from tab-separated files. Each method opens and closes its own
 * stream, so the methods can be called in any order and share only the injected Context.
 */
package com.galveno.discover.data.source.local;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.galveno.discover.data.Idiom;
import com.galveno.discover.data.Word;
import com.galveno.discover.data.source.remote.response.Keywords;
import com.galveno.discover.util.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AssetLoader {

    private final Context context;

    @Inject
    public AssetLoader(Context context) {
        this.context = context;
    }


    public Keywords loadKeywords() {
        // A new Gson is built on every call, and the asset's JSON text is mapped onto a Keywords
        // object.
        return new Gson().fromJson(Utils.loadJSONFromAsset(context, "keywords.json"), Keywords.class);
    }

    public ArrayList<Word> loadWords() {

        ArrayList<Word> list = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        try (InputStream is = assetManager.open("words.tsv");
             BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            String line;
            while ((line = br.readLine()) != null) {
                // Each raw line, tabs included, becomes one Word with id 0 and the fixed
                // english_vocabulary tag.
                list.add(new Word(0, line, "english_vocabulary"));
            }

        } catch (Exception e) {
            // Any read error stops the loop, and the words collected so far are still returned,
            // which may be an empty list.
            e.printStackTrace();
        }

        return list;

    }

    public ArrayList<Idiom> loadIdioms() {
        ArrayList<Idiom> list = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        try (InputStream is = assetManager.open("idioms.tsv");
             BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            String line;
            int count = 0;
            while ((line = br.readLine()) != null) {
                // first line is the header row
                if (count == 0) {
                    count++;
                    continue;
                }
                // split drops trailing empty strings, so a row whose last column is empty yields 3
                // columns and is skipped; a row 7, idiom, meaning, example becomes Idiom(7, ...).
                String[] columns = line.split("\t");
                if (columns.length == 4) {
                    list.add(new Idiom(Integer.parseInt(columns[0]), columns[1], columns[2], columns[3], "english_idioms"));
                }
                count++;
            }

        } catch (Exception e) {
            // A non-numeric first column makes parseInt throw, which ends the read at that row and
            // keeps the idioms read before it.
            e.printStackTrace();
        }

        return list;
    }
}
