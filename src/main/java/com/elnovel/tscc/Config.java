/*
 * Holds the portal base address as a static, non-final string field.
 */
package com.elnovel.tscc;

public class Config {

    public static String base_url = "https://citizen-portal.example/citizenconfirmation/";
}
