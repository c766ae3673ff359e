package util;

/**
 * Holds the app's fixed strings: version and changelog text, image URL templates, service
 * endpoints, header names, mailing-list templates and the continent lists. Several keys and URLs
 * are built at class load by slicing one embedded string with get, so those values depend on both
 * the string and the index pairs.
 */
public class Constants
{
    public static final String appVersion = "1.6.2.4";
    public static final String changelogTitle = String.format("Changes in version %s", appVersion);
    public static final String changeLogMessage = "Update links, change share message and other small fixes!" + "\n\nThanks for using Fight Score and let me know your feedback through the social media links!";

    public static final String defaultFighterImage = "https://raw.githubusercontent.com/example-user/FighterImages/master/Fighters/default.png";
    /**
     * The %s takes a fighter name in NorleMexUtils.loadFighterImageURLIntoImage, producing a .jpg
     * path; the default image used as a fallback is a .png.
     */
    public static final String fighterImageFormat = "https://raw.githubusercontent.com/example-user/FighterImages/master/Fighters/%s.jpg";

    public static final String appOpenEvent = "App Opened";

    public static final String purchaseMessage = "Thank you so much! For Dark Mode, please restart the app!";

    /**
     * Each pair is a start and an end index into get's string, end exclusive, so get(86, 124)
     * yields 38 characters; editing that string shifts every slice that follows the edit.
     */
    public static final String adsApplicationId = get(86, 124);
    public static final String adUnitId = get(330, 368);
    public static final String parseApplicationId = get(1279, 1319);
    public static final String parseClientKey = get(1352, 1392);
    public static final String parseRestApiKey = get(1882, 1922);
    public static final String averageServiceBaseUrl = "https://parseapi.back4app.com";
    /**
     * Passed by ApiUtils to RetrofitClient as the base URL for the average service.
     */
    public static final String averageFunctionUrl = get(2836, 2884);
    /**
     * The two header names are slices as well; callers pair them with the matching values when
     * they build the header map for the average service.
     */
    public static final String parseApplicationIdHeader = get(2397, 2419);
    public static final String parseRestApiKeyHeader = get(396, 416);
    public static final String norleMexNewsEndpoint = "https://www.rssmix.com/u/";
    /**
     * This path is relative to norleMexNewsEndpoint, which must end in a slash to work as a
     * Retrofit base URL.
     */
    public static final String norleMexNewsEndpointSubUrl = "8275466/rss.xml";

    public static final String mailChimp_api_key = "YOUR_MAILCHIMP_API_KEY";
    public static final String mailChimp_api_list_URL = "https://us14.api.mailchimp.com/3.0/lists/YOUR_LIST_ID/members";
    /**
     * The first %s receives the email address and the second the first name, in that order.
     */
    public static final String mailChimp_subcribe_JSON = "{\"email_address\": \"%s\", \"status\": \"subscribed\",\"merge_fields\": {\"FNAME\": \"%s\", \"PLATFORM\": \"Android\"}}";

    public static final String platform = "Android";

    /**
     * NorleMexUtils shows this list when asking where the user lives, and the chosen name is
     * stored as text.
     */
    public static final String[] continents = new String[] { "North America", "Europe", "South America", "Australia", "Asia", "Africa"};
    /**
     * Holds the same six names with "All" placed first, so index i here matches index i-1 in
     * continents; the dialog passes on the selected text, not its index.
     */
    public static final String[] continentsWithAllPrompt = new String[] { "All", "North America", "Europe", "South America", "Australia", "Asia", "Africa"};

    // Returns a slice of the embedded lookup string
    private static String get(int start, int end)
    {
        // substring takes start inclusive and end exclusive. Bounds outside the string throw while
        // the class is loading, and that failure would stop every use of Constants.
        return "data:image/gif;base64,R0lGODlhPQBEAPeoAJosM//AwO/AwHVYZ/z595kzAP/s7P+goOXMv8+fhw/v739/ca-app-pub-0000000000000000~0000000000f+8PD98fH/8mJl+fn/9ZWb8/PzWlwv///6wWGbImAPgTEMImIN9gUFCEm/gDALULDN8PAD6atYdCTX9gUNKlj8wZAKUsAOzZz+UMAOsJAP/Z2ccMDA8PD/95eX5NWvsJCOVNQPtfX/8zM8+QePLl38MGBr8JCP+zs9myn/8GBqwpAP/GxgwJCPny78lzYLgjAJ8vAP9fX/+MjMca-app-pub-0000000000000000/0000000000UcAN8zM/9wcM8ZGcATEL+QePdZWfX-Parse-REST-API-Key: /29uc/P9cmJu9MTDImIN+/r7+/vz8/P8VNQGNugV8AAF9fX8swMNgTAFlDOICAgPNSUnNWSMQ5MBAQEJE3QPIGAM9AQMqGcG9vb6XlBcZrHX5tMt5sF40QNXHUDBtTrZ8pZZqVARLW6WK7ELGyDGs7gh+Du/+kwpkBQ41sZODNVQNiLT6bXZpz2TSHKQzQjN+7sN5RVG+gf6NCKRajrEJjWDzfpZSUfKWQJPcgtX6ST3SW8O/j24d2DXbcaG6hHHnbiD/t3L/L0AtkSMxaCEc3yK9aU7desMmNBw/Ig+Nb8YAfUU7cHT2bAYTmOPkDjKO8kX/n60Xat+TYw3smTC3ST2o1cREzxB+RkN+ZxxgmPSgZvsbrw28TLLJJNHY///6IZU4aKb///pBOAAVJHPFJZUXPEEPMTJWVXRVUQWNEURCXCVHSBBLQDLVSZJZWPXENPFEIORCSPPRSTTLSTDTJXTIQNFTFIBSIUHWPUSAZODWFNNYNIMOVXJZWLLNDUTWAEAZOUNCQSEGHSUBUJIJGSNZIOVAXTTXVGBLTIALUBOPMZKJITVYQCXHSUGUPCUKTDLRJEXBXVHFTFQMJYCYBTTIZVQFWAVOSMANPPYLZDXTLLIOQYOWMYAIDWXNQOVJAVCZZITKIOPTGKMFNJRRTQIXDIMACJJDSFIVPMABXRDQVLNVLWZQCLXRHNSTMVFWQBJZBRRLGPEIJOWXXJADMCYRLHEKIJOJBGCWMPBGOG4KNHQNTkPPWDHHCQ2JBLVPDa/NPGLCKqxjWGQEJMrFCnmhfNzLqj9fMbxoRkQkqXUiQrdivvnWUTdbAmhESOIK0XlCFbjVMitE2yMGPntjs1aW3Qz9yrMqeC3r5kqp4kImr83hC8ajn7ufSMhomTfT1I2SqJTinQ5i4mnn1aRrf79eQ7ksj3jjVVollAu7q3mclBo85T7GmSktVVRTdEWLewGBhT5kZ7vC3CdE3X4OfVJRVSECvHd4JycR4VnDXjXXYb2qEBLJuR3rti91TudIZHapVvyAbVwHVOsJRk4fENVPk6GZAjjuUuOYobslBgcuFBRL+yaVsPf3Qe9D06iXGpXhB+/iP24Vxy8KZHZgjVUFYHVCcVbIQQJpYbN3EGFdU6gOpnlA+mBlK5KIc9xLwGQu0shJQQiu+tQqOq6isq91tntcvCLMu69eV7Tvw1W+hP2+NGEQLaVN763rDkmGP6bUSWcuXEHKQrG/5mnsOo3kZdSh3qfVudPBo5zm2oqPww95fstAwCsp6OB6w/R3r036uyGcaUkAKPTBrVdwBOV6ANSyKnOAzyDLuhcoI0PEccLHFqyrSAVGPLUSI+TU5oBXHXsPbaOaczh62mUKXvs1ywLufrzlwgM98FEJtQCPjYdNLTsmROdRFkJE/AUSv7j1cMzI0Q5iMZLGF2TqTRDWrmeo1K59sE/ctyo4SoNsEEkBDT1tIETs/lIKvYngCvoijL8kLcN5wBpoRlOJv2oQK203EnuXcoIEnhbyrfsW91dzIQdLcWFRBLXuIyhgRr852ry51mUrM49gtlYVP3VUEESrtgmFuHB+MgcSXmysNckBO8U0VpLDcnveOsfNu5riI7SnbbbMd1snZBKDryKpznmanUVlLZ1Aot+hEapTRShqHore7KBDSFknZcfu9BVCuffhf5v06GojcFRKMQM17WBfAGy7RBHvxWoujoWO3bAZeG11sknbvehNP2rnrgZgzUPK845lriapFIf9XK2FnqOVugayBrsf++Ns8X3I2Lr8r7wAMjPnkPzETRVb/tjetzMDPlZE1yEVFiqtoLN9Mna9DQvnl7N5lCM80I4HByQeHEARUsqzSRfCSDj8ztdZHBFsECgHcbIN1yhj7YBw6JARKYw5PKCCpTOPUhgrLAO12DeIvH0PEDycisVFbVi9hspPPhJu2FjQDzqZBFVZZLQkV4NKtN/KKmgnI/aWVztSGBNCZ6PKdsfHP-Zmcmf-Udclgdjfabm-Yg: AUCxRi42VDADxyTYDVogV+wSChqmKxEKCDAYFDFj4OmwbY7bDGdBhtrnTQYOigeChUmc1K3QTnAUfEgGFgAWt88hKA6aCRIXhxnQ1yg3BCayK44EWdkUQcBByEQChFXfCB776aQsG0BIlQgQgE8qO26X1h8cEUep8ngRBnOy74E9QgRgEAC8SvOfQkh7FDBDmS43PmGoIiKUUEGkMEC/PJHgxw0xH74yx/3XnaYRJgMB8obxQW6kL9QYEJ0FIFgByfIL7/IQAlvQwEpnAC7DtLNJCKUoO/w45c44GwCXiAFB/OXAATQryUxdN4LfFiwgjCNYg+kYMIEFkCKDs6PKAIJouyGWMS1FSKJOMRB/BoIxYJIUXFUxNwoIkEKPAgCBZSQHQ1A2EWDfDEUVLyADj5AChSIQWhttps://parseapi.back4app.com/functions/average/6gu10bE/JG2VnCZGfo4R4d0sdQoBAHhPjhIB94v/wRoRKQWGRHgrhGSQJxCS+0pCZbEhAAOw=="
                .substring(start, end);
    }
}
