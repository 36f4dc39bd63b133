/*
 * Single-method callback receiving a JSONObject of referring parameters and an i value.
 */
package io.branch.referral;

import org.json.JSONObject;

public interface b {

    void onInitFinished(JSONObject referringParams, i error);
    
}
