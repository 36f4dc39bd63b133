/*
 * Uploads a bitmap as a multipart POST to this data source's base URL, sending the encoded image
 * and a capacity id as two form parts. uploadImage builds the parts first, then the headers. The
 * headers hold a caller-supplied Authorization value, the market and locale from the base class,
 * and a second header carrying the customer's OAuth token. assertCustomersAuthorization checks
 * that token before any request is made. The SpringRestTemplateHandler owns the RestTemplate and
 * the user agent.
 */
package com.bralenor.pizzapoints.api;

import android.graphics.Bitmap;
import android.util.Log;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.data.HttpDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringRestTemplateHandler;
import com.bralenor.ecommerce.order.exception.customer.UnauthorizedCustomerException;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.pizzapoints.api.exceptions.PPSUnknownException;
import com.bralenor.pizzapoints.util.P4PUtil;
import com.bralenor.utils.BuildConfigUtil;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

import java.util.Locale;

public class SpringImageUploadDataSource extends HttpDataSource
{
    private static final String TAG = SpringImageUploadDataSource.class.getSimpleName();
    /**
     * This header carries the customer's OAuth token as "type token". The standard Authorization
     * header holds the separate access token passed to uploadImage.
     */
    private static final String P4P_AUTH = "X-DPZ-P4P";
    private final SpringRestTemplateHandler mHandler;

    /**
     * Creates the data source with a new {@link SpringRestTemplateHandler}.
     *
     * @param httpClient The httpclient that will be used to make HTTP calls.
     * @param dataSourceId An id used to identify this DataSource from others.
     */
    public SpringImageUploadDataSource(RestTemplate httpClient, String dataSourceId)
    {
        super(dataSourceId);
        mHandler = new SpringRestTemplateHandler(httpClient);
    }

    @Override
    public void setUserAgent(String userAgent)
    {
        mHandler.setUserAgent(userAgent);
    }

    /**
     * Throws UnauthorizedCustomerException before any network call if the customer has no access
     * token; a failed upload is logged in debug builds and thrown as PPSUnknownException.
     */
    public void uploadImage(Market market, Locale locale, AuthorizedCustomer authCustomer, String capacityID, String accessToken, Bitmap image) throws UnauthorizedCustomerException, PPSUnknownException
    {
        // P4PUtil encodes the image to a string, which is sent as the body of the file part,
        // labelled image/jpeg.
        String encodedImage = P4PUtil.getImageAsByteString(image);

        MultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();

        HttpHeaders filePartHeaders = new HttpHeaders();
        // Each part carries its own Content-Disposition and content type, naming the file field
        // pic with file name pic.jpeg.
        filePartHeaders.add("Content-Disposition", "form-data; name=pic; filename=pic.jpeg");
        filePartHeaders.setContentType(MediaType.IMAGE_JPEG);
        HttpEntity<String> filePart = new HttpEntity<>(encodedImage, filePartHeaders);

        HttpHeaders jsonPartHeaders = new HttpHeaders();
        jsonPartHeaders.add("Content-Disposition", "form-data; name=capacityId");
        jsonPartHeaders.setContentType(MediaType.APPLICATION_JSON);
        // The capacity id is sent as the text of its own part, typed as JSON.
        HttpEntity<String> jsonPart = new HttpEntity<>(capacityID, jsonPartHeaders);

        parts.add("file", filePart);
        parts.add("text", jsonPart);

        HttpHeaders headers = new HttpHeaders();
        jsonPartHeaders.setContentType(MediaType.APPLICATION_JSON);
        headers.set("Authorization", accessToken);

        // Market and locale headers are added before the authorization check, so a customer
        // without a token is rejected here, before the POST is attempted.
        addMarketToHeader(headers, market, locale);
        assertCustomersAuthorization(authCustomer, headers);

        HttpEntity<MultiValueMap<String, Object>> entity = new HttpEntity<>(parts, headers);

        try
        {
            // Any failure, whether an HTTP status or otherwise, becomes PPSUnknownException, and
            // the response body is not read.
            mHandler.getRestTemplate().postForEntity(getURL(""), entity, String.class);
        }
        catch (Exception e)
        {
            if (BuildConfigUtil.isDebugMode())
            {
                Log.e(TAG, e.getMessage(), e);
            }
            throw new PPSUnknownException();
        }
    }

    /**
     * Rejects a customer whose token is missing or has an empty access token; otherwise writes the
     * token, so type Bearer and token abc123 give "Bearer abc123" in the P4P_AUTH header.
     */
    private void assertCustomersAuthorization(AuthorizedCustomer authCustomer, HttpHeaders headers) throws UnauthorizedCustomerException
    {
        // validate that we have an OAuth Token :)
        if (authCustomer.getOauthToken() == null || !StringUtil.isNotEmpty(authCustomer.getOauthToken().getAccessToken()))
        {
            if (BuildConfigUtil.isDebugMode())
            {
                Log.e(TAG, "assertCustomersAuthorization() called with: " + "UnauthorizedCustomer");
            }
            throw new UnauthorizedCustomerException();
        }

        if (BuildConfigUtil.isDebugMode())
        {
            Log.v(TAG, "assertCustomersAuthorization() called with: " + "setting the token type to the access token.");
        }

        OAuthToken authToken = authCustomer.getOauthToken();
        headers.set(P4P_AUTH, String.format("%s %s", authToken.getType(), authToken.getAccessToken()));
    }

}
