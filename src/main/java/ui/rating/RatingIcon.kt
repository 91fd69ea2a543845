/*
 * Maps each rating icon style to its drawable resource id.
 */
package ui.rating

import app.resources2.DrawableIds

enum class RatingIcon(val drawable: Int) {
  star(DrawableIds.csat_star),
  heart(DrawableIds.ic_heart),
  monster(DrawableIds.csat_monster),
  funny_face(DrawableIds.csat_funny_face),
  flat_face(DrawableIds.csat_flat_face),
  outlined(DrawableIds.csat_outlined)
}
