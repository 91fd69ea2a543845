/*
 * Seven enums with the same five constants in the same order, so a name or ordinal chosen in one
 * set stands for the same answer in any other. Each constant pairs its label with a drawable id
 * from DrawableIds.
 */
package app.resources2

// The icon sets a CSAT rating shows, from the worst answer to the best; str is the label under
// the icon.

enum class StarEmoji(val str: String, val drawable: Int) {
    /**
     * Every star answer uses the same drawable, so only the label and the order tell the answers
     * apart.
     */
    ANGRY("Angry", DrawableIds.ic_star),
    SAD("Sad", DrawableIds.ic_star),
    NEUTRAL("Neutral", DrawableIds.ic_star),
    SMILE("Smile", DrawableIds.ic_star),
    LOVE("Love", DrawableIds.ic_star)
}

enum class HeartEmoji(val str: String, val drawable: Int) {
    /**
     * As with stars, one heart drawable serves all five answers.
     */
    ANGRY("Angry", DrawableIds.ic_heart),
    SAD("Sad", DrawableIds.ic_heart),
    NEUTRAL("Neutral", DrawableIds.ic_heart),
    SMILE("Smile", DrawableIds.ic_heart),
    LOVE("Love", DrawableIds.ic_heart)
}

enum class MonsterEmoji(val str: String, val drawable: Int) {
    ANGRY("Angry", DrawableIds.ic_monangry),
    SAD("Sad", DrawableIds.ic_monsad),
    /**
     * The neutral monster uses csat_monster, unlike the ic_mon names of the other answers.
     */
    NEUTRAL("Neutral", DrawableIds.csat_monster),
    SMILE("Smile", DrawableIds.ic_monsmile),
    LOVE("Love", DrawableIds.ic_monlove)
}

enum class FunnyFaceEmoji(val str: String, val drawable: Int) {
    ANGRY("Angry", DrawableIds.ic_funangry),
    SAD("Sad", DrawableIds.ic_funsad),
    /**
     * ic_funneutral_ is used with its trailing underscore, as it is named in DrawableIds.
     */
    NEUTRAL("Neutral", DrawableIds.ic_funneutral_),
    SMILE("Smile", DrawableIds.ic_funsmile),
    LOVE("Love", DrawableIds.ic_funlove)
}

enum class FlatFaceEmoji(val str: String, val drawable: Int) {
    ANGRY("Angry", DrawableIds.ic_flangry),
    SAD("Sad", DrawableIds.ic_flsad),
    NEUTRAL("Neutral", DrawableIds.ic_flneutral),
    SMILE("Smile", DrawableIds.ic_flsmile),
    LOVE("Love", DrawableIds.ic_fllove)
}

enum class OutlinedEmoji(val str: String, val drawable: Int) {
    ANGRY("Angry", DrawableIds.ic_oangry),
    SAD("Sad", DrawableIds.ic_osad),
    NEUTRAL("Neutral", DrawableIds.ic_oneutral),
    SMILE("Smile", DrawableIds.ic_osmile),
    LOVE("Love", DrawableIds.ic_olove)
}

/**
 * Uses the same drawables as OutlinedEmoji, constant for constant.
 */
enum class IconOnlyEmoji(val str: String, val drawable: Int) {
    ANGRY("Angry", DrawableIds.ic_oangry),
    SAD("Sad", DrawableIds.ic_osad),
    NEUTRAL("Neutral", DrawableIds.ic_oneutral),
    SMILE("Smile", DrawableIds.ic_osmile),
    LOVE("Love", DrawableIds.ic_olove)
}
