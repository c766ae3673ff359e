/*
 * Holds one user's scorecard of a fight as a plain bean. The empty constructor plus the setters
 * let Jackson rebuild it from JSON, and the seven-argument constructor fills the fighters, the
 * round count, both totals and both round arrays at once. Neither constructor sets the id, fight
 * name, message, username, date or share string, so callers set these afterwards. The totals are
 * stored as given and are never computed from the round arrays, and nothing ties the arrays'
 * lengths to the round count.
 */
package model;

import java.util.Date;

import model.interfaces.NorleMexDecorator;

/**
 * One user's scorecard of a fight. It travels between screens as JSON (StevenAndroidUtil), so
 * every field has a getter and a setter. The round arrays stay null until the card is scored.
 */
public class BoxingScorecard implements NorleMexDecorator {

    private String id;
    private String fightName;
    private String fighter1;
    private String fighter2;
    private int rounds;
    private int fighter1TotalScore;
    private int fighter2TotalScore;
    /**
     * These arrays are kept by reference by the constructor, the setters and the getters, so a
     * caller that changes an array afterwards changes this card too.
     */
    private int[] fighter1RoundByRoundScores;
    private int[] fighter2RoundByRoundScores;
    private String message;
    private String username;
    private Date date;
    private String shareString;

    /**
     * Jackson uses this no-argument constructor when it turns JSON back into a scorecard; removing
     * it breaks the reads in the JSON helper.
     */
    public BoxingScorecard() {
    }

    /**
     * Leaves the fight name and every decorator field null; a card built here has no id until
     * setId is called.
     */
    public BoxingScorecard(String fighter1, String fighter2, int rounds, int fighter1TotalScore, int fighter2TotalScore,
                           int[] fighter1RoundByRoundScores, int[] fighter2RoundByRoundScores) {
        this.fighter1 = fighter1;
        this.fighter2 = fighter2;
        this.rounds = rounds;
        this.fighter1TotalScore = fighter1TotalScore;
        this.fighter2TotalScore = fighter2TotalScore;
        this.fighter1RoundByRoundScores = fighter1RoundByRoundScores;
        this.fighter2RoundByRoundScores = fighter2RoundByRoundScores;
    }

    /**
     * The id, message, username, date and share string accessors implement the NorleMexDecorator
     * contract, so code that works through that interface can read and set them.
     */
    @Override public String getId() { return id; }
    @Override public void setId(String id) { this.id = id; }

    public String getFightName() { return fightName; }
    public void setFightName(String fightName) { this.fightName = fightName; }

    public String getFighter1() { return fighter1; }
    public void setFighter1(String fighter1) { this.fighter1 = fighter1; }

    public String getFighter2() { return fighter2; }
    public void setFighter2(String fighter2) { this.fighter2 = fighter2; }

    public int getRounds() { return rounds; }
    public void setRounds(int rounds) { this.rounds = rounds; }

    public int getFighter1TotalScore() { return fighter1TotalScore; }
    public void setFighter1TotalScore(int fighter1TotalScore) { this.fighter1TotalScore = fighter1TotalScore; }

    public int getFighter2TotalScore() { return fighter2TotalScore; }
    public void setFighter2TotalScore(int fighter2TotalScore) { this.fighter2TotalScore = fighter2TotalScore; }

    public int[] getFighter1RoundByRoundScores() { return fighter1RoundByRoundScores; }
    public void setFighter1RoundByRoundScores(int[] scores) { this.fighter1RoundByRoundScores = scores; }

    public int[] getFighter2RoundByRoundScores() { return fighter2RoundByRoundScores; }
    public void setFighter2RoundByRoundScores(int[] scores) { this.fighter2RoundByRoundScores = scores; }

    @Override public String getMessage() { return message; }
    @Override public void setMessage(String message) { this.message = message; }

    @Override public String getUsername() { return username; }
    @Override public void setUsername(String username) { this.username = username; }

    @Override public Date getDate() { return date; }
    @Override public void setDate(Date date) { this.date = date; }

    @Override public String getShareString() { return shareString; }
    @Override public void setShareString(String shareString) { this.shareString = shareString; }
}
