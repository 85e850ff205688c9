/*
 * Checks that AccountBuilder puts chained name and id into the built Account, or its own defaults
 * when unset.
 */
package buildable.example;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AccountBuilderTest {

  @Test
  public void namedAndIdentifiedByReachTheAccount() {
    Account account = AccountBuilder.anAccount().named("Ann").identifiedBy("A-1").build();

    assertEquals("Ann", account.getName());
    assertEquals("A-1", account.getId());
  }

  @Test
  public void unsetValuesTakeTheBuilderDefaults() {
    Account account = AccountBuilder.anAccount().build();

    // These strings must match the builder's own defaults.
    assertEquals("value", account.getName());
    assertEquals("id_123", account.getId());
  }
}
