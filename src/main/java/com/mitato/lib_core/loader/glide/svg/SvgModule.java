/*
 * Adds SVG support to Glide: input streams are decoded into SVG objects, and SVG objects are
 * transcoded into PictureDrawable, so a load that asks for a PictureDrawable can come from an SVG
 * stream.
 */
package com.mitato.lib_core.loader.glide.svg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

import unnamed.SvgDecoder;
import unnamed.SvgPictureTranscoder;

public class SvgModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.register(SVG.class, PictureDrawable.class, new SvgPictureTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Manifest-declared modules are not scanned, so only the registrations here and Glide's
        // own apply.
        return false;
    }
}
