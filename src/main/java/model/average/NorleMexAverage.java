package model.average;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The average function's answer: the averaged scorecard sits under the "result" key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NorleMexAverage {

    @JsonProperty("result")
    private Result result;

    @JsonProperty("result")
    public Result getResult() {
        return result;
    }
}
