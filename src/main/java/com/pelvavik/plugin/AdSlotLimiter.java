package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdSlotLimiter {

    public final PrefStore slotStore;
    public Map slotLimits;

    public AdSlotLimiter() {
        this.slotLimits = new HashMap();
        this.slotStore = new PrefStore("_fusion_sdk_ad_slot", 111);
    }

    // Keeps the slot's positive limits, or drops the slot when none is set
    public void updateSlotLimit(String slotKey, JSONObject config) {
        SlotLimit limit = null;
        JSONObject limitConfig = config.optJSONObject("slotLimit");
        
        if (limitConfig != null) {
            int clickLimit = limitConfig.optInt("userClickLimit");
            int failLimit = limitConfig.optInt("userFailLimit");
            int failTimeLimit = limitConfig.optInt("userFailTimeLimit");
            long requestInterval = limitConfig.optLong("userRequestInterval");
            int requestLimit = limitConfig.optInt("userRequestLimit");
            int rewardLimit = limitConfig.optInt("userRewardLimit");
            int showLimit = limitConfig.optInt("userShowLimit");

            if (clickLimit > 0 || failLimit > 0 || failTimeLimit > 0 || requestInterval > 0 || 
                requestLimit > 0 || rewardLimit > 0 || showLimit > 0) {
                
                limit = new SlotLimit();
                if (clickLimit > 0) limit.clickLimit = clickLimit;
                if (failLimit > 0) limit.failLimit = failLimit;
                if (failTimeLimit > 0) limit.failTimeLimit = failTimeLimit;
                if (requestInterval > 0) limit.requestInterval = requestInterval;
                if (requestLimit > 0) limit.requestLimit = requestLimit;
                if (rewardLimit > 0) limit.rewardLimit = rewardLimit;
                if (showLimit > 0) limit.showLimit = showLimit;
            }
        }
        
        if (limit != null) {
            this.slotLimits.put(slotKey, limit);
        } else {
            if (this.slotLimits.containsKey(slotKey)) {
                this.slotLimits.remove(slotKey);
            }
        }
    }

    public final boolean isRewardLimitReached(String slotKey, int limit) {
        boolean reached = false;
        if (limit > 0) {
            String key = "fs_c_rew" + slotKey;
            int currentCount = slotStore.getCount(key, 100);
            if (currentCount >= limit) {
                reached = true;
            }
            if (slotStore != null && reached) {
                slotStore.errorCode = "2001";
            }
        }
        return reached;
    }
}
