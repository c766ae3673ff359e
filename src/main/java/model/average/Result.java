/*
 * Jackson-bound summary of the scorecards for one fight: the entry count, each fighter's total and
 * name, the fight name, and a per-round breakdown held as Round objects. Jackson fills the named
 * fields through the annotated setters. Any JSON key not declared here goes through the any-setter
 * into a map, and the any-getter writes it back out. Unknown keys therefore survive a
 * read-then-write round trip instead of making deserialization fail. Null fields are left out when
 * serializing.
 */
package model.average;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * With NON_NULL, a Result built in code where only fightName was assigned serializes to just the
 * fightName key. All the other fields start null, so they are skipped.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "scorecardEntries",
        "fighter1TotalScore",
        "fighter2TotalScore",
        "rounds",
        "fightName",
        "fighter1Name",
        "fighter2Name"
})
public class Result {

    @JsonProperty("scorecardEntries")
    private Integer scorecardEntries;
    @JsonProperty("fighter1TotalScore")
    private Integer fighter1TotalScore;
    @JsonProperty("fighter2TotalScore")
    private Integer fighter2TotalScore;
    // Starts as null, not as an empty list. If the JSON has no rounds key, this stays null, and
    // callers must check for null before iterating.
    @JsonProperty("rounds")
    private List<Round> rounds = null;
    @JsonProperty("fightName")
    private String fightName;
    @JsonProperty("fighter1Name")
    private String fighter1Name;
    @JsonProperty("fighter2Name")
    private String fighter2Name;
    // JsonIgnore stops the map from being written under its own name; its entries appear instead
    // as top-level keys. Because it is a HashMap, extra keys come back in no fixed order, and a
    // repeated key keeps its last value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("scorecardEntries")
    public Integer getScorecardEntries() {
        return scorecardEntries;
    }

    @JsonProperty("scorecardEntries")
    public void setScorecardEntries(Integer scorecardEntries) {
        this.scorecardEntries = scorecardEntries;
    }

    @JsonProperty("fighter1TotalScore")
    public Integer getFighter1TotalScore() {
        return fighter1TotalScore;
    }

    @JsonProperty("fighter1TotalScore")
    public void setFighter1TotalScore(Integer fighter1TotalScore) {
        this.fighter1TotalScore = fighter1TotalScore;
    }

    @JsonProperty("fighter2TotalScore")
    public Integer getFighter2TotalScore() {
        return fighter2TotalScore;
    }

    @JsonProperty("fighter2TotalScore")
    public void setFighter2TotalScore(Integer fighter2TotalScore) {
        this.fighter2TotalScore = fighter2TotalScore;
    }

    @JsonProperty("rounds")
    public List<Round> getRounds() {
        return rounds;
    }

    @JsonProperty("rounds")
    public void setRounds(List<Round> rounds) {
        this.rounds = rounds;
    }

    @JsonProperty("fightName")
    public String getFightName() {
        return fightName;
    }

    @JsonProperty("fightName")
    public void setFightName(String fightName) {
        this.fightName = fightName;
    }

    @JsonProperty("fighter1Name")
    public String getFighter1Name() {
        return fighter1Name;
    }

    @JsonProperty("fighter1Name")
    public void setFighter1Name(String fighter1Name) {
        this.fighter1Name = fighter1Name;
    }

    @JsonProperty("fighter2Name")
    public String getFighter2Name() {
        return fighter2Name;
    }

    @JsonProperty("fighter2Name")
    public void setFighter2Name(String fighter2Name) {
        this.fighter2Name = fighter2Name;
    }

    // Returns the live map, not a copy, so entries a caller adds here also show up in later
    // serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
