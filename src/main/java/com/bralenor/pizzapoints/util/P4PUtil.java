/*
 * Static helpers for the pizza-points feature. They format dates and scan time, shrink and
 * Base64-encode a captured image, total points by status, pick tip text and launch the intro or
 * main screen. Survey lookups read question and answer maps from PromoPresentationManager. The
 * save and remove methods turn displayed answer text back into its key and edit the SurveyUpload
 * held by that manager, creating it on first use. After each change the whole upload is written to
 * preferences as Gson JSON.
 */
package com.bralenor.pizzapoints.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.bralenor.MobileAppSession;
import com.bralenor.R;
import com.bralenor.android.sdk.core.models.ApplicationConfiguration;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.PreferenceProvider;
import com.bralenor.pizzapoints.activity.P4PIntroActivity;
import com.bralenor.pizzapoints.activity.P4PMainActivity;
import com.bralenor.pizzapoints.manager.ModelUpdateWorker;
import com.bralenor.pizzapoints.manager.PromoPresentationManager;
import com.bralenor.pizzapoints.models.P4PConfig;
import com.bralenor.pizzapoints.models.SurveyQuestion;
import com.bralenor.pizzapoints.models.SurveyUpload;
import com.bralenor.pizzapoints.models.TransactionDetail;
import com.bralenor.utils.FormatUtil;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class P4PUtil {

    public static final int ANIMATION_DELAY = 400;

    /**
     * Codes compared case-insensitively with the pizza points' capAt value in getP4PCustomerGroup.
     */
    private static final String NEW_CUSTOMER_CODE = "N";
    private static final String EXISTING_CUSTOMER_CODE = "E";
    private static final String PIZZA = "Pizza";

    private P4PUtil() {
    }

    /**
     * Reverse lookup in the question's key-to-text answer map: returns the key of the first entry,
     * in map iteration order, whose text equals answerValue. Returns "" when nothing matches or
     * the question is unknown, since the map is then empty.
     */
    private static String getAnswerKey(String questionKey, String answerValue) {
        Map<String, String> answerValueMap = getSurveyAnswersKeySet(questionKey);
        for (Map.Entry<String, String> entry : answerValueMap.entrySet()) {
            if (entry.getValue().equals(answerValue)) {
                return entry.getKey();
            }
        }
        return "";
    }

    /**
     * Reads the date strictly as year-month-day and writes month/day with US symbols. Null or
     * unparseable input makes parse throw, and the catch returns the localized "na" string
     * instead.
     */
    public static String getFormattedExpirationDate(String date, Context context) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        DateFormatSymbols dfs = new DateFormatSymbols(Locale.US);
        SimpleDateFormat outputSdf = new SimpleDateFormat("MM/dd", dfs);
        try {
            Date expirationDate = simpleDateFormat.parse(date);
            return outputSdf.format(expirationDate);
        } catch (Exception e) {
            return context.getResources().getString(R.string.na);
        }
    }

    /**
     * Reads the manager's scan time, divides it by 1000 and rounds it to one decimal place with
     * FormatUtil before turning it into text.
     */
    public static String getFormattedScanTime() {
        double scanTime = PromoPresentationManager.getInstance().getScanTime();
        return Double.toString(FormatUtil.roundOfDouble(scanTime / 1000, 1));
    }

    /**
     * Re-encodes the bitmap as JPEG, lowering quality by 2 each pass until the integer size in KB
     * is 50 or less or quality reaches 0, then Base64-encodes it. Integer division lets up to 51199 bytes pass.
     */
    public static String getImageAsByteString(Bitmap pizza) {
        int quality = 100;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        pizza.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        // Quality steps 100, 98, … down to 0, so at most 50 re-encodes. If even quality 0 stays
        // over the limit, that last encoding is returned anyway.
        while (bos.toByteArray().length / 1024 > 50 && quality > 0) {
            quality = quality - 2;
            // Without reset, each new JPEG would be appended to the previous bytes and the size
            // check could never pass.
            bos.reset();
            pizza.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        // Base64.DEFAULT wraps the output with line breaks.
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Overall pending points minus the P4P pending total, e.g. 120 pending with P4P pending
     * transactions of 30 and 20 gives 70. A null list counts as 0, and the result goes negative if
     * the P4P total is larger.
     */
    public static int getOtherPendingPoints(List<TransactionDetail> p4PPendingPoints,
                                             int pendingPoints) {
        int p4pPoints = getP4PPoints(p4PPendingPoints,
                TransactionDetail.PointStatus.PENDING);

        return pendingPoints - p4pPoints;
    }

    /**
     * "E" (any case) gives "Existing Customer" and "N" gives "New Customer". Missing pizza points,
     * an empty capAt or any other code gives "".
     */
    public static String getP4PCustomerGroup() {
        PromoPresentationManager promoPresentationManager = PromoPresentationManager.getInstance();
        if (promoPresentationManager.getPizzaPoints() == null) {
            return "";
        }
        String capAt = promoPresentationManager.getPizzaPoints().getCapAt();
        if (StringUtil.isEmpty(capAt)) {
            return "";
        }
        if (StringUtil.equalsIgnoreCase(capAt, EXISTING_CUSTOMER_CODE)) {
            return "Existing Customer";
        } else if (StringUtil.equalsIgnoreCase(capAt, NEW_CUSTOMER_CODE)) {
            return "New Customer";
        }
        return "";
    }

    /**
     * @param p4pPendingPoints : list of p4P transactions
     * @param pointStatus      : status of the points we are looking for
     * @return : total points matching to the status we passed
     */
    public static int getP4PPoints(List<TransactionDetail> p4pPendingPoints, TransactionDetail.PointStatus pointStatus) {
        // A null list is treated as having no transactions.
        if (p4pPendingPoints == null) {
            return  0;
        }
        int points = 0;
        for (TransactionDetail detail : p4pPendingPoints) {
            // Compares enum identity, so entries whose status is null never add to a non-null
            // status total.
            if (detail.getPointStatus() == pointStatus) {
                points += detail.getPoints();
            }
        }
        return points;
    }

    /**
     * @param isSpanishSelected : language to be displayed
     * @param percentageScore   : score of the pizza
     * @return : display text
     */
    public static String getP4PTipText(boolean isSpanishSelected, int percentageScore,MobileAppSession session) {
        List<String> p4pTips;
        P4PConfig config = session.getApplicationConfiguration().getP4PConfig();
        if (isSpanishSelected) {
            p4pTips = config.getP4pTipsEs();
        } else {
            p4pTips = config.getP4pTips();
        }
        // The tens digit picks the tip, clamped to the list size. Scores 0–19 both use the first
        // tip, 57 gives index 5 and the fifth tip, and 100 with ten tips clamps to 10 and the
        // tenth tip. Negative scores also fall to the first tip. The list must not be empty,
        // because get(0) needs an element.
        int percentageIndex = percentageScore / 10;
        if (percentageIndex > p4pTips.size())
            percentageIndex = p4pTips.size();
        return percentageIndex > 0
                ? p4pTips.get(percentageIndex - 1)
                : p4pTips.get(0);
    }

    /**
     * Returns the answer texts in the map's iteration order; an unknown or empty key gives an
     * empty list.
     */
    public static ArrayList<String> getSurveyAnswers(String questionKey) {
        Map<String, String> answerMap;
        answerMap = getSurveyAnswersKeySet(questionKey);

        if (answerMap == null || answerMap.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(answerMap.values());
    }

    /**
     * Map from answer key to displayed text for the question. An empty key, an unknown question or
     * a question without answers yields a new empty map.
     */
    public static Map<String, String> getSurveyAnswersKeySet(String questionKey) {
        Map<String, String> answerMap;
        if (StringUtil.isEmpty(questionKey)) {
            answerMap = new HashMap<>();
            return answerMap;
        }
        SurveyQuestion surveyQuestion = getSurveyObject(questionKey);

        if (surveyQuestion != null && surveyQuestion.getAnswers() != null) {
            return surveyQuestion.getAnswers();
        }
        return new HashMap<>();
    }

    /**
     * Null for an empty key, a missing question map or a key not present in it.
     */
    private static SurveyQuestion getSurveyObject(String questionKey) {
        if (StringUtil.isEmpty(questionKey))
            return null;
        Map<String, SurveyQuestion> surveyQuestionMap;
        PromoPresentationManager promoPresentationManager = PromoPresentationManager.getInstance();
        surveyQuestionMap = promoPresentationManager.getSurveyQuestions();
        if (surveyQuestionMap == null || !surveyQuestionMap.containsKey(questionKey)) {
            return null;
        }
        return surveyQuestionMap.get(questionKey);
    }

    /**
     * The question map's first entry in iteration order holds the text. The
     * question_for_your_feedback string is the fallback when the key is empty or the question or
     * its map is missing.
     */
    public static String getSurveyQuestion(String questionKey, Context context) {
        String defaultValue = context.getString(R.string.question_for_your_feedback);
        if (StringUtil.isEmpty(questionKey)) {
            return defaultValue;
        }
        SurveyQuestion question = getSurveyObject(questionKey);
        if (question == null || question.getQuestion() == null) {
            return defaultValue;
        }
        Map<String, String> questionMap = question.getQuestion();
        return questionMap.entrySet().iterator().next().getValue();

    }

    /**
     * Returns the key of that same first entry. This key, not questionKey, is what the upload's
     * answer map is keyed by. Returns "" when the question is unknown.
     */
    private static String getSurveyQuestionKey(String questionKey) {
        SurveyQuestion question = getSurveyObject(questionKey);
        if (question == null || question.getQuestion() == null) {
            return "";
        }
        Map<String, String> questionMap = question.getQuestion();
        return questionMap.entrySet().iterator().next().getKey();

    }

    /**
     * If the server model version is newer than both the bundled and the stored model version,
     * schedules a model update.
     *
     * @param configuration
     */
    private static void handleModelVersionCheck(ApplicationConfiguration configuration) {
        // Devices below API 21 skip the check entirely.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int versionCodeServer = configuration.getP4PConfig().getP4pModelVersion();
            // Bundled model version. Example: server 8 with stored 7 schedules work for 8, server
            // 8 with stored 8 does nothing, and a server value of 6 or less never schedules. The
            // stored value defaults to 0 when it was never written.
            int modelVersion = 6;
            if (versionCodeServer > modelVersion) {
                int versionCodeDevice = PreferenceProvider.getPreferencesHelper().getIntegerValue("KEY_P4P_MODEL_VERSION", 0);
                if (versionCodeServer > versionCodeDevice) {
                    // Schedule work to updated model
                    ModelUpdateWorker.scheduleWork(versionCodeServer);
                }
            }
        }
    }

    /**
     * One-shot: the first call sets the preference and returns true, and every later call returns
     * false. Calling it therefore counts as showing the how-to.
     */
    public static boolean isShowHowToAccess() {
        if (PreferenceProvider.getPreferencesHelper().isP4PHowToAcessShown()) {
            return false;
        } else {
            PreferenceProvider.getPreferencesHelper().setP4PHowToAcessShown(true);
            return true;
        }
    }

    public static boolean isShowIntroDialog(MobileAppSession session, boolean dialog) {
        PreferenceProvider.getPreferencesHelper().isP4pIntroDialogShown();
        return false;
    }

    /**
     * Height-to-width threshold. A 1080×1920 display gives 1.78 and counts as standard, while
     * 1080×2280 gives 2.11 and does not. In landscape the ratio is below 1, so it always counts as
     * standard.
     */
    private static final double ARBITRARY_ASPECT_RATIO = 1.9;

    public static boolean isStandardAspectRadioDevice(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double aspectRatio = (double) displayMetrics.heightPixels / displayMetrics.widthPixels;
        return aspectRatio < ARBITRARY_ASPECT_RATIO;
    }

    /**
     * Does nothing unless the upload already holds a list for the survey question key. Otherwise
     * it removes one occurrence of the answer key and saves, even when that key was not in the
     * list.
     */
    public static void removeFromSurveyFile(String questionKey, String answerValue) {
        String surveyQuestionKey = getSurveyQuestionKey(questionKey);
        String answerKey = getAnswerKey(questionKey, answerValue);

        SurveyUpload surveyUpload = getSurveyObject();

        Map<String, ArrayList<String>> surveyAnswerMap = surveyUpload.getSurveyAnswers();
        if (!surveyAnswerMap.containsKey(surveyQuestionKey)) {
            return;
        }

        ArrayList<String> answerKeyList;
        answerKeyList = surveyAnswerMap.get(surveyQuestionKey);

        answerKeyList.remove(answerKey);
        surveyUpload.setSurveyAnswers(surveyAnswerMap);
        saveSurveyToFile(surveyUpload);
    }

    /**
     * Adds the answer alongside any earlier ones for the question.
     */
    public static void saveMultipleSurveyAnswers(String questionKey, String answer) {
        String surveyQuestionKey = getSurveyQuestionKey(questionKey);
        String answerKey = getAnswerKey(questionKey, answer);
        saveSurveyAnswer(surveyQuestionKey, answerKey, false);
    }

    /**
     * Replaces any earlier answer for the question.
     */
    public static void saveSingleSurveyAnswer(String questionKey, String answer) {
        String surveyQuestionKey = getSurveyQuestionKey(questionKey);
        String answerKey = getAnswerKey(questionKey, answer);
        saveSurveyAnswer(surveyQuestionKey, answerKey, true);
    }

    /**
     * A new question key gets a list holding just this answer, which is saved at once. For a known
     * key, an answer already present returns without saving. Otherwise isSingle clears the list
     * first: with [a], saving b gives [b] when single and [a, b] when multiple.
     */
    public static void saveSurveyAnswer(String surveyQuestionKey, String answerKey, boolean isSingle) {
        SurveyUpload surveyUpload = getSurveyObject();

        Map<String, ArrayList<String>> surveyAnswerMap = surveyUpload.getSurveyAnswers();
        ArrayList<String> answerKeyList;
        if (surveyAnswerMap.containsKey(surveyQuestionKey)) {
            answerKeyList = surveyAnswerMap.get(surveyQuestionKey);
        } else {
            answerKeyList = new ArrayList<>();
            answerKeyList.add(answerKey);
            surveyAnswerMap.put(surveyQuestionKey, answerKeyList);

            surveyUpload.setSurveyAnswers(surveyAnswerMap);
            saveSurveyToFile(surveyUpload);
            return;
        }
        if (answerKeyList.contains(answerKey)) {
            return;
        }
        if (isSingle) {
            answerKeyList.clear();
        }
        answerKeyList.add(answerKey);
        surveyUpload.setSurveyAnswers(surveyAnswerMap);
        saveSurveyToFile(surveyUpload);
    }

    /**
     * Serializes the whole upload each time, replacing the previously stored JSON in preferences.
     */
    private static void saveSurveyToFile(SurveyUpload surveyUpload) {
        String surveyJson = new Gson().toJson(surveyUpload);
        PreferenceProvider.getPreferencesHelper().setSurveyData(surveyJson);
    }

    /**
     * Non-empty config values override the string-resource title and message. The chooser starts
     * only if resolveActivity finds a handler, so no ActivityNotFoundException is raised when
     * nothing can share.
     */
    public static void shareBadge(final Context context, final ApplicationConfiguration configuration) {
        String subject = StringUtil.isEmpty(configuration.getP4PConfig().getP4pShareTitle()) ? context.getString(R.string.p4p_share_title) : configuration.getP4PConfig().getP4pShareTitle();
        String message = StringUtil.isEmpty(configuration.getP4PConfig().getP4pShareMessage()) ? context.getString(R.string.p4p_share_messsage) : configuration.getP4PConfig().getP4pShareMessage();
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        emailIntent.setType("text/plain");
        Intent chooser = Intent.createChooser(emailIntent, context.getString(R.string.p4p_share_it_via));
        if (chooser.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        }
    }

    /**
     * Shuffles in place, so the list must be mutable. Then only the first "Other" is moved to the
     * end; any further "Other" entries keep their shuffled places.
     */
    public static void shuffleAnswers(List<String> answers) {
        Collections.shuffle(answers);
        if (answers.contains("Other")) {
            answers.remove("Other");
            answers.add("Other");
        }
    }

    /**
     * The model version check runs on every entry, before choosing between the intro and the main
     * screen by the intro-shown preference.
     */
    public static void startP4PExperience(Context context, final ApplicationConfiguration configuration, boolean isLoggedIn) {
        handleModelVersionCheck(configuration);
        if (PreferenceProvider.getPreferencesHelper().isP4pIntroScreenShown()) {
            P4PMainActivity.openActivity(context);
        } else {
            P4PIntroActivity.openActivity(context, isLoggedIn);
        }
    }

    /**
     * Creates the upload on first use, filling capacity and promotion ids when pizza points exist.
     * It stores the upload in the manager and re-reads it, so the save and remove calls all edit
     * the object the manager holds.
     */
    private static SurveyUpload getSurveyObject() {
        PromoPresentationManager promoPresentationManager = PromoPresentationManager.getInstance();
        SurveyUpload surveyUpload;
        surveyUpload = promoPresentationManager.getSurveyUploadData();
        if (surveyUpload != null) {
            return surveyUpload;
        }
        surveyUpload = new SurveyUpload();
        if (promoPresentationManager.getPizzaPoints() != null) {
            surveyUpload.setCapacityId(promoPresentationManager.getPizzaPoints().getCapacityId());
            surveyUpload.setPromotionId(promoPresentationManager.getPizzaPoints().getPromotionId());
        }
        promoPresentationManager.setSurveyUploadData(surveyUpload);
        surveyUpload = promoPresentationManager.getSurveyUploadData();
        return surveyUpload;
    }

    /**
     * Positions 0–3 map to screens 1–4. Position 4 is screen 5 when skipEnable is true and screen
     * 6 otherwise, position 5 is screen 6, and any other position gets the generic name.
     */
    public static String getP4POnboardingScreenName(int position, boolean skipEnable) {
        switch (position) {
            case 0:
                return "P4P Onboarding 1";
            case 1:
                return "P4P Onboarding 2";
            case 2:
                return "P4P Onboarding 3";
            case 3:
                return "P4P Onboarding 4";
            case 4:
                return skipEnable ? "P4P Onboarding 5" : "P4P Onboarding 6";
            case 5:
                return "P4P Onboarding 6";
            default:
                return "P4P Onboarding";
        }
    }

    public static boolean isP4PEnabled(MobileAppSession session) {
        return false;
    }

    public static boolean isShowHomeCameraIcon(MobileAppSession session) {
        return false;
    }

    public static boolean isShowHomeBanner(MobileAppSession session, boolean dialog) {
        return false;
    }

    public static boolean isShowPizzaScannerMenutItem(MobileAppSession session) {
        return  false;
    }

}
