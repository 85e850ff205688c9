/*
 * Builds an Account with the first two command-line arguments as name and id, then prints both.
 */
import buildable.example.Account;
import buildable.example.AccountBuilder;

public class Example {
  public static void main(String[] args) {
    Account account = AccountBuilder.anAccount().named(args[0]).identifiedBy(args[1]).build();
    System.out.println(account.getName());
    System.out.println(account.getId());
  }
}
