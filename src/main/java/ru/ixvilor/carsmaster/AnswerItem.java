/*
 * Has no setters, so an item keeps the name and id it was built with.
 */
package ru.ixvilor.carsmaster;

/**
 * One answer button: the car's name shown and the car's id that is checked.
 */
public class AnswerItem {
	
	private String carName;
	private int carId;
	
	public AnswerItem(String carName, int carId) {
		this.carName = carName;
		this.carId = carId;
	}
	
	public String getCarName() {
		return carName;
	}
	
	public int getCarId() {
		return carId;
	}
}
