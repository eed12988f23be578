package cn.galrino.base;

public final class R {
    private R() {
    }

    public static final class string {
        public final static int app_name = 2131558428;
        private string(){}
    }
}
