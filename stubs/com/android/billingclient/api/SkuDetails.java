// Stand-in for the Play Billing Library (not served by any registry here): a product's details (the product query here always answers an empty list).
package com.android.billingclient.api;

public class SkuDetails {
}
