/*
 * Jackson-bound statistics for one round of a fight. It holds the round number, a score for each
 * fighter, and how many users scored the round for fighter 1, for fighter 2 or even, each also as
 * a percentage. Every value is a boxed Integer, so a key missing from the JSON reads back as null
 * rather than zero, and callers must check before unboxing. JSON keys not listed here go into the
 * extra-properties map and are written back on serialization. Result holds a list of these in its
 * rounds field.
 */
package model.average;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * JsonPropertyOrder fixes the output key order to this list. NON_NULL skips null fields, so a
 * Round holding only roundNumber 3 and the three user counts serializes with no score or
 * percentage keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "fighter1Score",
        "fighter2Score",
        "roundNumber",
        "numberOfUsersWhoScoredForFighter1",
        "numberOfUsersWhoScoredForFighter2",
        "usersWhoScoredItEven",
        "percentageOfUsersWhoScoredForFighter1",
        "percentageOfUsersWhoScoredForFighter2",
        "percentageOfUsersWhoScoredItEven"
})
public class Round {

    @JsonProperty("fighter1Score")
    private Integer fighter1Score;
    @JsonProperty("fighter2Score")
    private Integer fighter2Score;
    @JsonProperty("roundNumber")
    private Integer roundNumber;
    // Holds a count of users, not a share. The matching percentage field is set separately, and
    // nothing in this class keeps the two consistent: setting 30 users for fighter 1 leaves
    // percentageOfUsersWhoScoredForFighter1 unchanged.
    @JsonProperty("numberOfUsersWhoScoredForFighter1")
    private Integer numberOfUsersWhoScoredForFighter1;
    @JsonProperty("numberOfUsersWhoScoredForFighter2")
    private Integer numberOfUsersWhoScoredForFighter2;
    // Unlike the two counts above, this name has no numberOf prefix, and its JSON key is exactly
    // usersWhoScoredItEven. Renaming the annotation value would change the wire format.
    @JsonProperty("usersWhoScoredItEven")
    private Integer usersWhoScoredItEven;
    // Only whole percentages fit in an Integer. Three equal shares would be held as 33, 33 and 33,
    // which add up to 99, not 100.
    @JsonProperty("percentageOfUsersWhoScoredForFighter1")
    private Integer percentageOfUsersWhoScoredForFighter1;
    @JsonProperty("percentageOfUsersWhoScoredForFighter2")
    private Integer percentageOfUsersWhoScoredForFighter2;
    @JsonProperty("percentageOfUsersWhoScoredItEven")
    private Integer percentageOfUsersWhoScoredItEven;
    // Marked JsonIgnore so the map itself is not serialized as a property. The any-getter below
    // emits its entries as top-level keys instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("fighter1Score")
    public Integer getFighter1Score() {
        return fighter1Score;
    }

    @JsonProperty("fighter1Score")
    public void setFighter1Score(Integer fighter1Score) {
        this.fighter1Score = fighter1Score;
    }

    @JsonProperty("fighter2Score")
    public Integer getFighter2Score() {
        return fighter2Score;
    }

    @JsonProperty("fighter2Score")
    public void setFighter2Score(Integer fighter2Score) {
        this.fighter2Score = fighter2Score;
    }

    @JsonProperty("roundNumber")
    public Integer getRoundNumber() {
        return roundNumber;
    }

    @JsonProperty("roundNumber")
    public void setRoundNumber(Integer roundNumber) {
        this.roundNumber = roundNumber;
    }

    @JsonProperty("numberOfUsersWhoScoredForFighter1")
    public Integer getNumberOfUsersWhoScoredForFighter1() {
        return numberOfUsersWhoScoredForFighter1;
    }

    @JsonProperty("numberOfUsersWhoScoredForFighter1")
    public void setNumberOfUsersWhoScoredForFighter1(Integer numberOfUsersWhoScoredForFighter1) {
        this.numberOfUsersWhoScoredForFighter1 = numberOfUsersWhoScoredForFighter1;
    }

    @JsonProperty("numberOfUsersWhoScoredForFighter2")
    public Integer getNumberOfUsersWhoScoredForFighter2() {
        return numberOfUsersWhoScoredForFighter2;
    }

    @JsonProperty("numberOfUsersWhoScoredForFighter2")
    public void setNumberOfUsersWhoScoredForFighter2(Integer numberOfUsersWhoScoredForFighter2) {
        this.numberOfUsersWhoScoredForFighter2 = numberOfUsersWhoScoredForFighter2;
    }

    @JsonProperty("usersWhoScoredItEven")
    public Integer getUsersWhoScoredItEven() {
        return usersWhoScoredItEven;
    }

    @JsonProperty("usersWhoScoredItEven")
    public void setUsersWhoScoredItEven(Integer usersWhoScoredItEven) {
        this.usersWhoScoredItEven = usersWhoScoredItEven;
    }

    @JsonProperty("percentageOfUsersWhoScoredForFighter1")
    public Integer getPercentageOfUsersWhoScoredForFighter1() {
        return percentageOfUsersWhoScoredForFighter1;
    }

    @JsonProperty("percentageOfUsersWhoScoredForFighter1")
    public void setPercentageOfUsersWhoScoredForFighter1(Integer percentageOfUsersWhoScoredForFighter1) {
        this.percentageOfUsersWhoScoredForFighter1 = percentageOfUsersWhoScoredForFighter1;
    }

    @JsonProperty("percentageOfUsersWhoScoredForFighter2")
    public Integer getPercentageOfUsersWhoScoredForFighter2() {
        return percentageOfUsersWhoScoredForFighter2;
    }

    @JsonProperty("percentageOfUsersWhoScoredForFighter2")
    public void setPercentageOfUsersWhoScoredForFighter2(Integer percentageOfUsersWhoScoredForFighter2) {
        this.percentageOfUsersWhoScoredForFighter2 = percentageOfUsersWhoScoredForFighter2;
    }

    @JsonProperty("percentageOfUsersWhoScoredItEven")
    public Integer getPercentageOfUsersWhoScoredItEven() {
        return percentageOfUsersWhoScoredItEven;
    }

    @JsonProperty("percentageOfUsersWhoScoredItEven")
    public void setPercentageOfUsersWhoScoredItEven(Integer percentageOfUsersWhoScoredItEven) {
        this.percentageOfUsersWhoScoredItEven = percentageOfUsersWhoScoredItEven;
    }

    // Hands back the live map rather than a copy, so entries callers add are serialized too.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each JSON key that matches no declared property. A repeated key
    // overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
