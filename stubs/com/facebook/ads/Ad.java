package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's Ad: any ad the network loads.
 */
public interface Ad {
}
