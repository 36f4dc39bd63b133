/*
 * Client for the points service. Each request method builds headers (market and locale, the
 * customer's OAuth token, JSON:API content types), sends JSON:API bodies or queries through the
 * shared RestTemplate, and parses responses with Gson. Each endpoint uses its own deserializer to
 * turn the data attributes into a model. Endpoint paths are resolved against the base URL by
 * getURL, except the survey questions, which come from a fixed location with no headers. HTTP
 * errors map to the service's exception types in handleExceptionCaught, with 400 handled per
 * endpoint first; other failures are logged in debug builds and usually end in a null result.
 */
package com.bralenor.pizzapoints.api;

import android.util.Log;

import com.bralenor.android.sdk.common.LocalizationUtil;
import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.data.HttpDataSource;
import com.bralenor.ecommerce.order.data.spring.SpringRestTemplateHandler;
import com.bralenor.ecommerce.order.exception.SDKConfigurationException;
import com.bralenor.ecommerce.order.exception.customer.UnauthorizedCustomerException;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.pizzapoints.api.deserializer.PhoneVerificationDeserializer;
import com.bralenor.pizzapoints.api.deserializer.PizzaPointsDeserializer;
import com.bralenor.pizzapoints.api.deserializer.PromotionDeserializer;
import com.bralenor.pizzapoints.api.exceptions.PPSBadRequest;
import com.bralenor.pizzapoints.api.exceptions.PPSForbiddenException;
import com.bralenor.pizzapoints.api.exceptions.PPSNotFoundException;
import com.bralenor.pizzapoints.api.exceptions.PPSPhoneVerifyException;
import com.bralenor.pizzapoints.api.exceptions.PPSUnknownException;
import com.bralenor.pizzapoints.models.PhoneVerification;
import com.bralenor.pizzapoints.models.PizzaPoints;
import com.bralenor.pizzapoints.models.Promotion;
import com.bralenor.pizzapoints.models.SurveyQuestion;
import com.bralenor.pizzapoints.models.SurveyUpload;
import com.bralenor.pizzapoints.models.dto.AttributesDto;
import com.bralenor.pizzapoints.models.dto.JsonApiDto;
import com.bralenor.utils.BuildConfigUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestTemplate;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.SneakyThrows;

public class SpringPPSDataSource extends HttpDataSource
{
    private static final String TAG = SpringPPSDataSource.class.getSimpleName();
    private static final String API_TYPE_P4P = "p4p";
    /**
     * JSON:API media type, sent as both Content-Type and Accept on every authorized call.
     */
    private static final String JSON_API = "application/vnd.api+json";
    /**
     * Header name that carries the captcha key for the points request.
     */
    private static final String CAPTCHA = "Captcha";
    private static final String API_TYPE_SURVEY = "survey";
    /**
     * Response header whose first value is stored on the returned Promotion as its JWT header.
     */
    private static final String IMG_HEADER = "X-DPZ-IMG";
    private final SpringRestTemplateHandler mHandler;

    /**
     * Creates the data source with a new {@link SpringRestTemplateHandler}.
     *
     * @param httpClient The httpclient that will be used to make HTTP calls.
     * @param dataSourceId An id used to identify this DataSource from others.
     */
    public SpringPPSDataSource(RestTemplate httpClient, String dataSourceId)
    {
        super(dataSourceId);
        mHandler = new SpringRestTemplateHandler(httpClient);
    }

    @Override
    public void setUserAgent(String userAgent)
    {
        mHandler.setUserAgent(userAgent);
    }

    @SneakyThrows
    private void assertCustomersAuthorization(AuthorizedCustomer authCustomer, HttpHeaders headers)
    {
        if (BuildConfigUtil.isDebugMode())
        {
            Log.v(TAG, "assertCustomersAuthorization() called");
        }

        // if the headers are null, this is a programming error.
        if (headers == null)
        {
            throw new SDKConfigurationException("SDK Internal Validation Malformed, while attempting to assert the customer's authentication, the headers were null.");
        }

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
        // Uses the token's own type, so type Bearer and token abc123 give "Bearer abc123". set
        // replaces any earlier Authorization value rather than adding a second one.
        headers.set("Authorization", String.format("%s %s", authToken.getType(), authToken.getAccessToken()));
    }

    /**
     * Wraps the attributes in the JSON:API envelope {data: {id, type, attributes}}, using the
     * capacity id as the resource id.
     */
    private JsonApiDto getJsonApiModel(AttributesDto attributes, String capacityID, String type)
    {
        JsonApiDto jsonApiModel = new JsonApiDto();
        JsonApiDto.Data data = new JsonApiDto.Data();
        jsonApiModel.setData(data);
        data.setId(capacityID);
        data.setType(type);
        data.setAttributes(attributes);

        return jsonApiModel;
    }

    /**
     * Fetches the customer's points, with the captcha key sent in its own header. A 400 becomes
     * PPSBadRequest, and other HTTP errors go through handleExceptionCaught. Any other failure,
     * such as a body Gson cannot parse, is logged in debug builds and returns null.
     */
    @SneakyThrows
    public PizzaPoints getPointsForPies(Market market, Locale locale, AuthorizedCustomer authCustomer, String captchaKey)
            throws UnauthorizedCustomerException, PPSForbiddenException, PPSNotFoundException, PPSUnknownException, PPSBadRequest
    {
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        assertCustomersAuthorization(authCustomer, headers);
        headers.set("Content-Type", JSON_API);
        headers.set("Accept", JSON_API);
        headers.set(CAPTCHA, captchaKey);

        // The GET carries no body; the entity only transports the headers.
        HttpEntity<String> entity = new HttpEntity<>(null, headers);

        try
        {
            String json = mHandler.getRestTemplate().exchange(getURL(API_TYPE_P4P), HttpMethod.GET, entity, String.class).getBody();
            GsonBuilder gson = new GsonBuilder();
            // The adapter is registered for AttributesDto so PizzaPointsDeserializer builds
            // data.attributes, which the cast below relies on.
            gson.registerTypeAdapter(AttributesDto.class, new PizzaPointsDeserializer());
            JsonApiDto dto = gson.create().fromJson(json, JsonApiDto.class);
            AttributesDto attributes = dto.getData().getAttributes();
            return (PizzaPoints) attributes;
        }
        catch (HttpStatusCodeException ex)
        {
            HttpStatus status = ex.getStatusCode();
            if (status == HttpStatus.BAD_REQUEST)
            {
                throw new PPSBadRequest();
            }

            // handleExceptionCaught always throws, so this branch never reaches the null return.
            handleExceptionCaught(status);
        }
        catch (Exception e)
        {
            if (BuildConfigUtil.isDebugMode())
            {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        return null;
    }

    /**
     * Maps a status to an exception and always throws: 403 gives PPSForbiddenException, 404 gives
     * PPSNotFoundException and 401 gives UnauthorizedCustomerException. Any other status,
     * including 400 and 500, gives PPSUnknownException.
     */
    @SneakyThrows
    private void handleExceptionCaught(HttpStatus status)
    {
        switch (status)
        {
            case FORBIDDEN:
                throw new PPSForbiddenException();
            case NOT_FOUND:
                throw new PPSNotFoundException();
            case UNAUTHORIZED:
                throw new UnauthorizedCustomerException();
            default:
                throw new PPSUnknownException();
        }
    }

    /**
     * Posts the survey as a JSON:API resource of type survey, using the upload's capacity id as
     * the id. Nothing is returned, and unlike the fetch methods, non-HTTP failures become
     * PPSUnknownException instead of a null result.
     */
    public void submitSurvey(Market market, Locale locale, AuthorizedCustomer authCustomer, SurveyUpload surveyUpload)
            throws UnauthorizedCustomerException, PPSForbiddenException, PPSNotFoundException, PPSUnknownException
    {
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        assertCustomersAuthorization(authCustomer, headers);
        headers.set("Content-Type", JSON_API);
        headers.set("Accept", JSON_API);

        GsonBuilder gson = new GsonBuilder();

        // A default Gson is used, so all non-transient fields of the upload are serialized.
        // promotion and verifyPhone, by contrast, send only @Expose fields.
        Gson build = gson.create();
        String json = build.toJson(getJsonApiModel(surveyUpload, surveyUpload.getCapacityId(), "survey"));
        HttpEntity<String> entity = new HttpEntity<>(json, headers);

        try
        {
            mHandler.getRestTemplate().exchange(getURL(API_TYPE_SURVEY), HttpMethod.POST, entity, String.class);
        }
        catch (HttpStatusCodeException ex)
        {
            HttpStatus status = ex.getStatusCode();
            // A 400 here reaches the default branch and surfaces as PPSUnknownException.
            handleExceptionCaught(status);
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
     * Posts a promotion and returns the server's version of it with the image JWT header attached;
     * a 400 becomes PPSBadRequest.
     */
    @SneakyThrows
    public Promotion promotion(Market market, Locale locale, AuthorizedCustomer authCustomer, Promotion promo, String capacityID)
            throws UnauthorizedCustomerException, PPSForbiddenException, PPSNotFoundException, PPSUnknownException, PPSBadRequest
    {
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        assertCustomersAuthorization(authCustomer, headers);
        headers.set("Content-Type", JSON_API);
        headers.set("Accept", JSON_API);

        GsonBuilder gson = new GsonBuilder();
        // Only fields marked @Expose on the promotion are sent.
        gson.excludeFieldsWithoutExposeAnnotation();

        String json = gson.create().toJson(getJsonApiModel(promo, capacityID, "promotion"));
        HttpEntity<String> entity = new HttpEntity<>(json, headers);

        try
        {
            ResponseEntity<String> response = mHandler.getRestTemplate().exchange(getURL("promotion"), HttpMethod.POST, entity, String.class);
            json = response.getBody();
            // A fresh builder is used for the response because the request builder excludes
            // non-@Expose fields and has no deserializer.
            gson = new GsonBuilder();
            gson.registerTypeAdapter(AttributesDto.class, new PromotionDeserializer());
            JsonApiDto dto = gson.create().fromJson(json, JsonApiDto.class);
            Promotion item = (Promotion) dto.getData().getAttributes();
            // If the header is missing, get returns null and the resulting exception is caught
            // here. The promotion is still returned, only without its JWT header.
            try
            {
                List<String> imgHeader = response.getHeaders().get(IMG_HEADER);
                item.setJwtHeader(imgHeader.get(0));
            }
            catch (Exception e)
            {
                if (BuildConfigUtil.isDebugMode())
                {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
            return item;
        }
        catch (HttpStatusCodeException ex)
        {
            HttpStatus status = ex.getStatusCode();
            if (status == HttpStatus.BAD_REQUEST)
            {
                throw new PPSBadRequest();
            }
            handleExceptionCaught(status);
        }
        catch (Exception e)
        {
            if (BuildConfigUtil.isDebugMode())
            {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        return null;
    }

    /**
     * Posts a phone verification and returns the parsed result; the capacity id becomes the
     * resource id.
     */
    @SneakyThrows
    public PhoneVerification verifyPhone(Market market, Locale locale, AuthorizedCustomer authCustomer, PhoneVerification phoneVerification, String CapcityID)
            throws UnauthorizedCustomerException, PPSForbiddenException, PPSNotFoundException, PPSUnknownException, PPSPhoneVerifyException
    {
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        assertCustomersAuthorization(authCustomer, headers);
        headers.set("Content-Type", JSON_API);
        headers.set("Accept", JSON_API);

        GsonBuilder gson = new GsonBuilder();
        gson.excludeFieldsWithoutExposeAnnotation();

        String json = gson.create().toJson(getJsonApiModel(phoneVerification, CapcityID, "phoneVerification"));
        HttpEntity<String> entity = new HttpEntity<>(json, headers);

        try
        {
            json = mHandler.getRestTemplate().exchange(getURL("verify/phone"), HttpMethod.POST, entity, String.class).getBody();
            gson = new GsonBuilder();
            gson.registerTypeAdapter(AttributesDto.class, new PhoneVerificationDeserializer());
            JsonApiDto dto = gson.create().fromJson(json, JsonApiDto.class);
            AttributesDto attributes = dto.getData().getAttributes();
            return (PhoneVerification) attributes;
        }
        catch (HttpStatusCodeException ex)
        {
            // A 400 carrying JSON:API errors is reported by the first error's title. For example,
            // title "VOIP_NOT_SUPPORTED" gives PPSPhoneVerifyException with VOIP_NOT_SUPPORTED,
            // and an unrecognised title gives UNKNOWN. A 400 with no errors falls through to
            // PPSUnknownException.
            if (ex.getStatusCode() == HttpStatus.BAD_REQUEST)
            {
                String body = ex.getResponseBodyAsString();
                JsonApiDto response = new Gson().fromJson(body, JsonApiDto.class);
                if (response != null && response.getErrors() != null && !response.getErrors().isEmpty())
                {
                    JsonApiDto.Error error = response.getErrors().get(0);
                    String errorTitle = error.getTitle();
                    throw new PPSPhoneVerifyException(P4PPhoneVerifyError.fromNameString(errorTitle));
                }
            }

            HttpStatus status = ex.getStatusCode();
            handleExceptionCaught(status);
        }
        catch (Exception e)
        {
            if (BuildConfigUtil.isDebugMode())
            {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        return null;
    }

    /**
     * The survey question files live at a fixed location outside the base URL that getURL uses.
     */
    private static final String P4P_SURVEY_URL = "https://cache.storefront.example/mobile/p4p/";
    private static final String P4P_ENGLISH_SURVEY = "survey_questions.json";
    private static final String P4P_SPANISH_SURVEY = "survey_questions_es.json";

    /**
     * Picks the Spanish file when LocalizationUtil reports a Spanish locale, otherwise the English
     * one, and parses it into a map from string key to question. No market or auth headers are
     * sent, and any failure is logged in debug builds and returns null.
     */
    public Map<String, SurveyQuestion> fetchP4PSurveyQuestions()
    {
        String surveyFileName = P4P_ENGLISH_SURVEY;

        if (LocalizationUtil.isSpanishLocale())
        {
            surveyFileName = P4P_SPANISH_SURVEY;
        }

        String surveyFileURL = P4P_SURVEY_URL + surveyFileName;

        try
        {
            // A null request entity sends the GET with no extra headers.
            String json = mHandler.getRestTemplate().exchange(surveyFileURL, HttpMethod.GET, null, String.class).getBody();
            // The anonymous TypeToken subclass keeps the generic Map type, which Gson needs in
            // order to build SurveyQuestion values rather than plain maps.
            Type type = new TypeToken<Map<String, SurveyQuestion>>()
            {}.getType();
            return new Gson().fromJson(json, type);
        }
        catch (Exception e)
        {
            if (BuildConfigUtil.isDebugMode())
            {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        return null;
    }
}
