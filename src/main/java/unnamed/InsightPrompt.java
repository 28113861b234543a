package unnamed;

/** A suggested question of the Ask tab (InsightScreens.INSIGHT_PROMPTS): a short title and the question asked. */
public final class InsightPrompt {
    public String title;
    public String question;
}
