/*
 * Quiz modes, each giving a display name through toString and a lowercase key through getKey;
 * MainActivity sends a constant to the level picker as an intent extra.
 */
package com.quiz.worldflags;

public enum GameMode {
  FLAGS_RANDOM {

    @Override
    public String toString() {
      return "Flags random";
    }

    @Override
    public String getKey() {
      return "flags_random";
    }
  },
  FLAGS {

    @Override
    public String toString() {
      return "Flags";
    }

    @Override
    public String getKey() {
      return "flags";
    }
  },
  COUNTRIES {

    @Override
    public String toString() {
      return "Countries";
    }

    @Override
    public String getKey() {
      return "countries";
    }
  },
  CAPITALS {

    @Override
    public String toString() {
      return "Capitals";
    }

    @Override
    public String getKey() {
      return "capitals";
    }
  },
  CURRENCIES {

    @Override
    public String toString() {
      return "Currencies";
    }

    @Override
    public String getKey() {
      return "currencies";
    }
  };

  /**
   * Every constant overrides this; each key is the constant's name in lower case, for example
   * FLAGS_RANDOM gives flags_random.
   */
  public abstract String getKey();
}
