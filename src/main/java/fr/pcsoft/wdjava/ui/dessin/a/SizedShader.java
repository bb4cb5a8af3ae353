package fr.pcsoft.wdjava.ui.dessin.a;

public interface SizedShader extends Shader2 {
    int getStepCount();
}
