package com.facebook.ads;

/** Stand-in for Facebook Audience Network's error type. */
public class AdError {
}
