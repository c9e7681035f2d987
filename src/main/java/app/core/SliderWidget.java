package app.core;

public class SliderWidget extends ColorWidget {
	public int value;

	public void setValue(int newValue) {
		this.value = newValue;
	}

	public int getValue() {
		return this.value;
	}

	public static Boolean boxBoolean(boolean flag, char operator) {
		return flag;
	}

	public static int applyOperator(int i, int j, char operator) {
		switch (operator) {
		case '\f':
			return Integer.compare(i, j);
		case '\u000e':
			return Math.min(i, j);
		default:
			return Math.max(i, j);
		}
	}

	public SliderWidget(String label, int value, boolean isVisible) {
		this.label = label;
		this.value = value;
		this.setVisible(isVisible);
	}
}
