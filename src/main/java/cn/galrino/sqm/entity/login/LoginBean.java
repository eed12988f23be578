/*
 * Empty class with no fields or methods.
 */
package cn.galrino.sqm.entity.login;

public class LoginBean {
}
