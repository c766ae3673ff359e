package io.github.tslamic.prem;

/** Stand-in for the billing library's product details; the billing stand-in has none. */
public class SkuDetails {
}
