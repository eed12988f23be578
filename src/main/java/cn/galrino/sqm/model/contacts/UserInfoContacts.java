/*
 * Declares a class with no members and no nested interfaces.
 */
package cn.galrino.sqm.model.contacts;

public class UserInfoContacts {

}
