// Stand-in for FloatingX (petterp, io.github.petterpx:floatingx): the config control of a floating window
// (the app only names the type).
package com.petterp.floatingx.listener.control;

public interface IFxConfigControl {
}
