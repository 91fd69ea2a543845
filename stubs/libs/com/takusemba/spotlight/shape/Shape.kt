// Stand-in for Spotlight (com.takusemba:spotlight, not served): the shapes a target is highlighted with.
package com.takusemba.spotlight.shape

interface Shape

class Circle(val radius: Float) : Shape

class RoundedRectangle(val height: Int, val width: Int, val radius: Float) : Shape
