package com.bytedance.msdk.api.reward;

/** Stand-in for the GroMore ad SDK (an ad service, not served): plain ads that load, show, play through and close. */
public class RewardItem {
}
