package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.order.exception.SDKConfigurationException;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpRequest;
import org.springframework.web.client.RestTemplate;

/**
 * Wraps a {@link RestTemplate} and applies the configuration the SDK needs, i.e. {@link UserAgentInterceptor}
 */
public class SpringRestTemplateHandler {

    private final RestTemplate mRestTemplate;

    public SpringRestTemplateHandler(RestTemplate restTemplate) {
        if (restTemplate == null) {
            throw new SDKConfigurationException("Rest template should not be null");
        }

        mRestTemplate = restTemplate;

        addRequiredConverterIfMissing();
    }

    /**
     * The flags start true and are cleared when a matching converter is found, so true means
     * "missing, add it". Existing converters are never replaced or reordered; missing ones are
     * appended at the end.
     */
    private void addRequiredConverterIfMissing() {
        boolean hasStringMessageConverter = true;
        boolean hasFormMessageConverter = true;
        boolean hasGsonMessageConverter = true;

        // UTF-8 is given explicitly to the added string and form converters.
        Charset utf8Charset = Charset.forName("UTF-8");

        // scan all matching converter in order to add missing necessary converter for Order SDK
        for (HttpMessageConverter converter : mRestTemplate.getMessageConverters()) {
            if (converter instanceof StringHttpMessageConverter) {
                hasStringMessageConverter = false;
            }

            if (converter instanceof FormHttpMessageConverter) {
                hasFormMessageConverter = false;
            }

            if (converter instanceof GsonHttpMessageConverter) {
                hasGsonMessageConverter = false;
            }
        }

        // String converter:
        // this should already exist, but in case user removed it.
        if (hasStringMessageConverter) {
            mRestTemplate.getMessageConverters().add(new StringHttpMessageConverter(utf8Charset));
        }

        // Form converter:
        // Order SDK uses this to support form body (for example: send OAuth 2 token request)
        if (hasFormMessageConverter) {
            FormHttpMessageConverter formMessageConverter = new FormHttpMessageConverter();
            formMessageConverter.setCharset(utf8Charset);
            mRestTemplate.getMessageConverters().add(formMessageConverter);
        }

        // Gson converter:
        // Order SDK uses Gson by default.
        if (hasGsonMessageConverter) {
            GsonHttpMessageConverter converter = new GsonHttpMessageConverter();
            mRestTemplate.getMessageConverters().add(converter);
        }
    }

    /**
     * @return the {@link RestTemplate}
     */
    public RestTemplate getRestTemplate() {
        return mRestTemplate;
    }

    /**
     * Sets the specified user agent for each request.
     *
     * @param userAgent The user agent to set.
     */
    public void setUserAgent(String userAgent) {
        // ensure that userAgent was set:
        if (StringUtil.isNotEmpty(userAgent)) {

            // The interceptor list is created if absent so the add below cannot fail on null.
            if (mRestTemplate.getInterceptors() == null) {
                mRestTemplate.setInterceptors(new ArrayList<>());
            }

            // remove previous one if any:
            for (ClientHttpRequestInterceptor interceptor : mRestTemplate.getInterceptors()) {
                if (interceptor instanceof UserAgentInterceptor) {
                    mRestTemplate.getInterceptors().remove(interceptor);
                    break;
                }
            }

            // use interceptor to modify request before send:
            mRestTemplate.getInterceptors().add(new UserAgentInterceptor(userAgent));
        }
    }


    /**
     * Adds the User-Agent header to every request sent through the template.
     */
    public static class UserAgentInterceptor implements ClientHttpRequestInterceptor {

        private String mUserAgent;

        /**
         * Initialize this interceptor with the user agent to be sent.
         *
         * @param userAgent The user agent that you want to send in your network calls.
         */
        public UserAgentInterceptor(String userAgent) {
            mUserAgent = userAgent;
        }

        @Override
        public ClientHttpResponse intercept(HttpRequest request,
                                            byte[] body,
                                            ClientHttpRequestExecution execution) throws IOException {

            // Intercept the request and add user agent header (spring-android 1.0.1 keeps HttpHeaders.USER_AGENT private).
            request.getHeaders().add("User-Agent", mUserAgent);

            // Proceed execution the whole interceptor chain.
            return execution.execute(request, body);
        }
    }
}
