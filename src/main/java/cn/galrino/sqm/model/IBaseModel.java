/*
 * Declares no methods, so implementers take on no obligations.
 */
package cn.galrino.sqm.model;

public interface IBaseModel {
}
