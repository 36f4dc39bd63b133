package com.bralenor.android.sdk.data.http.power;

import java.nio.charset.Charset;

import org.springframework.http.converter.StringHttpMessageConverter;

/**
 * Reads and writes text as UTF-8 when the message names no charset (Spring's converter takes ISO-8859-1 then).
 */
public class StringHttpMessageConverterUTF8 extends StringHttpMessageConverter {

    public StringHttpMessageConverterUTF8() {
        super(Charset.forName("UTF-8"));
    }
}
