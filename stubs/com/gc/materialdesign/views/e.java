// Local replacement for the material design library's check listener (stand-in; no registry serves it).
package com.gc.materialdesign.views;

public interface e {
    void a(CheckBox checkBox, boolean checked);
}
