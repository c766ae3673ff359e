/*
 * Request body made of a fight value and an optional continent. Jackson writes it with fight first
 * and continent second.
 */
package model.average;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL drops the continent key from the JSON whenever continent is null, for example after the
 * one-argument constructor.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "fight",
        "continent"
})
public class NorleMexAverageRequestPayload {

    @JsonProperty("fight")
    private String fight;
    @JsonProperty("continent")
    private String continent;

    public NorleMexAverageRequestPayload(String fight, String continent) {
        this.fight = fight;
        this.continent = continent;
    }

    // Leaves continent null, so the serialized body carries only the fight key.
    public NorleMexAverageRequestPayload(String fight) {
        this.fight = fight;
    }

    @JsonProperty("fight")
    public String getFight() {
        return fight;
    }

    @JsonProperty("fight")
    public void setFight(String fight) {
        this.fight = fight;
    }

    @JsonProperty("continent")
    public String getContinent() {
        return continent;
    }

    @JsonProperty("continent")
    public void setContinent(String continent) {
        this.continent = continent;
    }
}
