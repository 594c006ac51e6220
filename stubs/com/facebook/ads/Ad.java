// Stand-in for Facebook Audience Network (not served by any registry here): any ad the network hands back to its listeners.
package com.facebook.ads;

public interface Ad {
}
