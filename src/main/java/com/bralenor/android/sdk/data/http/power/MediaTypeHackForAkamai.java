package com.bralenor.android.sdk.data.http.power;

import java.util.Arrays;

import org.springframework.http.MediaType;
import org.springframework.http.converter.json.GsonHttpMessageConverter;

/**
 * Reads JSON answers that a cache in front of the services (Akamai) serves under another content type: plain text,
 * HTML or bytes, besides JSON itself.
 */
public class MediaTypeHackForAkamai extends GsonHttpMessageConverter {

    public MediaTypeHackForAkamai() {
        setSupportedMediaTypes(Arrays.asList(MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN, MediaType.TEXT_HTML,
                MediaType.APPLICATION_OCTET_STREAM));
    }
}
