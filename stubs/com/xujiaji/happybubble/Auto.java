// Stand-in for HappyBubble (xujiaji, com.github.xujiaji:happy-bubble): how the bubble picks its side.
package com.xujiaji.happybubble;

public enum Auto {
    AROUND, UP_AND_DOWN, LEFT_AND_RIGHT
}
