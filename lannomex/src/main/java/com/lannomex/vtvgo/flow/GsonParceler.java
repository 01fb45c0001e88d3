/*
 * Turns Flow history entries into Bundles and back: wrap records the class name beside the Gson
 * output, and unwrap loads that class and has Gson rebuild it.
 */
package com.lannomex.vtvgo.flow;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.Gson;

import flow.StateParceler;

/**
 * Saves each history entry as its class name and its Gson JSON.
 */
public class GsonParceler implements StateParceler {
    private static final String TYPE = "type";
    private static final String JSON = "json";

    private final Gson gson;

    public GsonParceler(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Parcelable wrap(Object instance) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, instance.getClass().getName());
        bundle.putString(JSON, gson.toJson(instance));
        return bundle;
    }

    @Override
    public Object unwrap(Parcelable parcelable) {
        Bundle bundle = (Bundle) parcelable;
        try {
            // Both keys must come from wrap; a renamed screen class makes Class.forName fail, and
            // that checked error is rethrown unchecked.
            return gson.fromJson(bundle.getString(JSON), Class.forName(bundle.getString(TYPE)));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
