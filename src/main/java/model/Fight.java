/*
 * Holds one fight's six details as plain Strings that are never parsed. The constructor sets them
 * and getters read them. The fields have package access, so other classes in model can still
 * change them.
 */
package model;

public class Fight {

    String fighter1;
    String fighter2;
    String date;
    String location;
    String rounds;
    String weight;

    /**
     * Arguments are stored exactly as given, with no null, empty or format checks.
     */
    public Fight(String fighter1, String fighter2, String date, String location, String rounds, String weight) {
        this.fighter1 = fighter1;
        this.fighter2 = fighter2;
        this.date = date;
        this.location = location;
        this.rounds = rounds;
        this.weight = weight;
    }

    public String getFighter1() {
        return fighter1;
    }


    public String getFighter2() {
        return fighter2;
    }


    public String getDate() {
        return date;
    }


    public String getLocation() {
        return location;
    }


    public String getRounds() {
        return rounds;
    }


    public String getWeight() {
        return weight;
    }

}
