package magic.vs.monster.brickbreaker.bobble.free.android.resources;

public final class R {
	private R() {}

	public static final class raw {
		private raw() {}

		public static final int boing = 0x7f090000;
	}

	public static final class drawable {
		private drawable() {}

		public static final int notify_icon_small = 0x7f05001a;
	}
}
