package com.alsaro.tbworld;

/**
 * Cette classe C'est un point de références vers les resources de l'application.
 * Toutes ressources de l'application (Animations, images, sons, layout xml, ...) possède un ID,
 * et vous pouvez utiliser cette classe pour les atteindre.
 * Elle est automatiquement ajouté à l'application lors de la compilation.
 */

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int btn=2131165305; //R.drawable.btn
        public static int launch_background=2131165359; //R.drawable.launch_background
        public static int name=2131165418; //R.drawable.name
        public static int tbg=2131165433; //R.drawable.tbg
    }
    public static final class id {
        private id() {}

        public static int app_logo=2131230806; //R.id.app_logo
        public static int btn_play=2131230826; //R.id.btn_play
        public static int main_layout=2131230975; //R.id.main_layout
    }

    public  static final class layout {
        private layout() {}

        public static int activity_main=2131427356; //R.layout.activity_main
    }

    public  static final class mipmap {
        private mipmap() {}

        public static int ic_launcher=2131558400;  //R.mipmap.ic_launcher
    }

    public static final class style {
        private style() {}

        public static int LaunchTheme=2131755292;  //R.style.LaunchTheme
        public static int NormalTheme=2131755313;  //R.style.NormalTheme

    }
}
