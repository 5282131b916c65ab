/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.nlbn.ads.model;

public class GetDataAppsFlyerSuccessEvent {
}
