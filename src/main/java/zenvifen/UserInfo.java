/*
 * Plain data holder of four public fields, with no methods or checks.
 */
package zenvifen;

public final class UserInfo
{
    public long id;
    public String account;
    public String nickname;
    public String avatar;
}
